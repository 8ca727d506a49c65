package org.oblevik.jsonmeta;

import java.util.LinkedHashMap;

/**
 * Stand-in for JsonSchema of another library of the same maker, which cannot be had here. It is
 * only a JSON object (keyword to value) that Jackson writes as it is.
 */
public class JsonSchema extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
