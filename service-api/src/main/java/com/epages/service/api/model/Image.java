/*
 * Describes an image by its URL and a size classifier. Images sort by classifier, and maps
 * classifier names to and from attribute values that carry an "Image" prefix.
 */
package com.epages.service.api.model;

public class Image implements Comparable<Image> {
    private String url;
    private Classifier classifier;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Classifier getClassifier() {
        return classifier;
    }

    public void setClassifier(Classifier classifier) {
        this.classifier = classifier;
    }

    /**
     * The declaration order, from Thumbnail to Large, is the order compareTo uses.
     */
    public static enum Classifier {
        Thumbnail,
        Small,
        HotDeal,
        MediumSmall,
        Medium,
        MediumLarge,
        Large;

        private static final String IMAGE = "Image";

        /**
         * Prefixes the constant name, so Medium becomes "ImageMedium".
         */
        public String toEp6AttributeValue() {
            return IMAGE + name();
        }

        /**
         * Drops the first five characters and resolves the rest by name, so "ImageLarge" gives
         * Large. A bare "Image" or an unknown suffix makes valueOf throw IllegalArgumentException,
         * as does a null or too-short value here.
         */
        public static Classifier fromEp6AttributeValue(String value) {
            if (value == null || value.length() < IMAGE.length()) {
                throw new IllegalArgumentException();
            }

            return Classifier.valueOf(value.substring(IMAGE.length()));
        }
    }

    @Override
    public String toString() {
        return String.format("[url=%s, classifier=%s]", url, classifier);
    }

    @Override
    public int compareTo(Image img) {
        Classifier otherClassifier = img.getClassifier();

        if (classifier == null && otherClassifier == null) {
            return 0;
        } else if (classifier == null) {
            return 1;
        }
        if (otherClassifier == null) {
            return -1;
        }

        return classifier.compareTo(otherClassifier);
    }
}
