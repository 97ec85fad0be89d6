/*
 * Stand-in for the document store behind the Spring Data repositories: the repositories are kept
 * in Spring Data KeyValue's in-memory map.
 */
package com.epages.stubs.documentstore;

import com.epages.plugin.AbstractPlugin;
import com.google.inject.Provides;

import javax.inject.Singleton;

import org.springframework.data.keyvalue.core.KeyValueTemplate;
import org.springframework.data.keyvalue.repository.support.KeyValueRepositoryFactory;
import org.springframework.data.map.MapKeyValueAdapter;
import org.springframework.data.repository.core.support.RepositoryFactorySupport;

public final class DocumentStorePlugin extends AbstractPlugin {

	@Override
	protected void configure() {
	}

	@Provides
	@Singleton
	RepositoryFactorySupport provideRepositoryFactory() {
		return new KeyValueRepositoryFactory(new KeyValueTemplate(new MapKeyValueAdapter()));
	}
}
