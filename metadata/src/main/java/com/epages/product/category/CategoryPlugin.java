/*
 * Guice module for categories: binds the category service and a validator as singletons, wires up
 * the reader factory, and exposes a Spring Data category repository.
 */
package com.epages.product.category;

import com.epages.metadata.ItemStreamReaderFactory;
import com.epages.plugin.AbstractPlugin;
import com.epages.product.reader.AttributeValidator;
import com.google.inject.Provides;
import com.google.inject.Scopes;
import com.google.inject.TypeLiteral;
import com.google.inject.assistedinject.FactoryModuleBuilder;

import javax.inject.Singleton;

import org.springframework.batch.item.ItemStreamReader;
import org.springframework.data.repository.core.support.RepositoryFactorySupport;

public class CategoryPlugin extends AbstractPlugin {

  @Override
  protected void configure() {
    bind(CategoryService.class).to(CategoryServiceImpl.class).in(Scopes.SINGLETON);
    // An eager singleton is created when the injector starts, even if nothing asks for it.
    bind(CategoryServiceEventListener.class).asEagerSingleton();
    bind(AttributeValidator.class).in(Scopes.SINGLETON);
    // Builds ItemStreamReaderFactory<Category>, whose call supplies the data source name and shop
    // setter to CategoryItemStreamReader.
    install(new FactoryModuleBuilder().implement(new TypeLiteral<ItemStreamReader<Category>>() {},
        CategoryItemStreamReader.class).build(new TypeLiteral<ItemStreamReaderFactory<Category>>() {}));
  }

  @Provides
  @Singleton
  public CategoryRepository getCategoryRepo(RepositoryFactorySupport factory) {
    // One repository instance is built from the Spring Data factory and reused.
    return factory.getRepository(CategoryRepository.class);
  }

}
