package com.epages.server;

import com.epages.plugin.AbstractBasicPlugin;

/**
 * The server's settings: where it listens and which features are enabled.
 */
public final class ServerPlugin extends AbstractBasicPlugin {

	@Override
	protected void configure() {
		bindToDefaultConfig("conf/server.conf");
	}
}
