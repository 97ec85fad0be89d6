/*
 * A JAXB root element for a product slideshow, holding the ImageSizes items read from the response
 * that SlideshowServiceEP6 fetches.
 */
package com.epages.rest.api.slideshow;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(ImageSizes.class)
public class Slideshow {

	private List<ImageSizes> items;

	public List<ImageSizes> getItems() {
		return items;
	}

	public void setItems(List<ImageSizes> items) {
		this.items = items;
	}
}
