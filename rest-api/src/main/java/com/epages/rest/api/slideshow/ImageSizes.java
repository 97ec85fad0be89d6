/*
 * A JAXB root element holding a list of Image objects, used as one item of a Slideshow.
 */
package com.epages.rest.api.slideshow;

import com.epages.service.api.model.Image;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(Image.class)
public class ImageSizes {

	private List<Image> sizes;

	public List<Image> getSizes() {
		return sizes;
	}

	public void setSizes(List<Image> sizes) {
		// The given list is sorted in place by Image's natural ordering before it is stored; a
		// null list throws here.
		Collections.sort(sizes);
		this.sizes = sizes;
	}
}
