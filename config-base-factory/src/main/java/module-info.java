/**
 * Reads the framework's configuration from the class path.
 */
module com.zoho.yali.config.base.factory {
	// Transitive, so modules that read this one also see YConfig.
	requires transitive com.zoho.yali.config;
	exports com.zoho.yali.config.base.factory;
}
