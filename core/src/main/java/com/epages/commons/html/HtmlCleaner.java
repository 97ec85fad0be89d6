package com.epages.commons.html;

import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

/**
 * Keeps the safe markup of a shop's texts; relative links are made absolute against the shop's
 * base URI.
 */
public final class HtmlCleaner {

	private HtmlCleaner() {
	}

	public static String cleanHtml(String html, String baseUri) {
		return html == null ? null : Jsoup.clean(html, baseUri, Safelist.basicWithImages());
	}
}
