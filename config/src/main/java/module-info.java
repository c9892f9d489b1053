/**
 * The framework's configuration values.
 */
module com.zoho.yali.config {
	// Makes YConfig and its nested Graphql record visible to other modules.
	exports com.zoho.yali.config;
}
