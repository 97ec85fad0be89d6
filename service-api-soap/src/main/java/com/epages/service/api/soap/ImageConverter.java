package com.epages.service.api.soap;

import com.epages.service.api.model.Image;

import de.epages.ws.common.model.TAttribute;

import java.util.List;

public interface ImageConverter {

	/**
	 * The images of the image attributes, smallest first; for each size the first attribute set
	 * that has it wins.
	 */
	List<Image> convert(String baseUri, TAttribute[]... attributes);
}
