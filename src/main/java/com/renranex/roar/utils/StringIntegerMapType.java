package com.renranex.roar.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * HashMap&lt;String, Integer&gt;类型
 */
final class StringIntegerMapType extends TypeToken<HashMap<String, Integer>> {
}
