package com.renranex.roar.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List&lt;String&gt;类型
 */
final class StringListType extends TypeToken<List<String>> {
}
