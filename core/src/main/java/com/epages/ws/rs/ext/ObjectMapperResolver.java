package com.epages.ws.rs.ext;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

/**
 * The JSON of the API and of its calls to the shop system: Jackson honouring the JAXB annotations
 * of the model, with Joda dates written as ISO text.
 */
@Provider
public final class ObjectMapperResolver implements ContextResolver<ObjectMapper> {

	private final ObjectMapper mapper = new ObjectMapper().registerModule(new JodaModule())
			.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

	public ObjectMapperResolver() {
		mapper.setAnnotationIntrospector(AnnotationIntrospector.pair(new JacksonAnnotationIntrospector(),
				new JaxbAnnotationIntrospector(mapper.getTypeFactory())));
	}

	@Override
	public ObjectMapper getContext(Class<?> type) {
		return mapper;
	}
}
