/*
 * Reads a strings XML into a map from each string element's first attribute to its text. The path
 * overload opens the file and closes it after handing the stream to the stream overload. The
 * stream overload pulls parser events until the document ends.
 */
package com.renranex.roar.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StringResourceParser {
    public static Map<String, String> parse(String xmlFilePath) throws XmlPullParserException, IOException {
        try (InputStream in = new FileInputStream(xmlFilePath)) {
            return parse(in);
        }
    }

    public static Map<String, String> parse(InputStream xmlInputStream) throws XmlPullParserException, IOException {
        Map<String, String> resourceMap = new HashMap<>();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(xmlInputStream, "utf-8");
        // Event 1 is XmlPullParser.END_DOCUMENT and event 2 is START_TAG, so the loop acts only on
        // opening tags until the input runs out.
        for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            switch (eventType) {
                case 0:
                default:
                    break;
                case 2:
                    if (parser.getName().equals("string")) {
                        // The key comes from the first attribute, whatever it is called. nextText
                        // reads the element's text, and a repeated key overwrites the earlier
                        // entry.
                        String key = parser.getAttributeValue(0);
                        String content = parser.nextText();
                        if (key != null) {
                            resourceMap.put(key, content);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
            }
        }
        return resourceMap;
    }
}
