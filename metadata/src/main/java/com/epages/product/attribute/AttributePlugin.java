/*
 * Binds AttributeService to AttributeServiceImpl. It also provides one AttributeRepo per injector,
 * created by the Spring Data repository factory that the injector supplies.
 */
package com.epages.product.attribute;

import com.epages.plugin.AbstractPlugin;
import com.google.inject.Provides;

import javax.inject.Singleton;

import org.springframework.data.repository.core.support.RepositoryFactorySupport;

public class AttributePlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bind(AttributeService.class).to(AttributeServiceImpl.class);
	}

	@Provides
	@Singleton
	public AttributeRepo getAttributeRepo(RepositoryFactorySupport factory) {
		return factory.getRepository(AttributeRepo.class);
	}
}
