/*
 * Parses a menu-list JSON answer into HomeTabData with Gson, writes it with Java object
 * serialization into a byte buffer, reads it back, and checks that the group name and the tab list
 * come through. writeObject throws NotSerializableException if any reachable object is not
 * Serializable.
 */
package com.renranex.roar.entity;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;

/** The room category page's tabs, as the menu list answers them. */
public class HomeTabDataTest {

    @Test
    public void theMenuListGoesThroughJavaSerialization() throws Exception {
        HomeTabData tabs = new Gson().fromJson("{\"code\":1,\"group\":{\"name\":\"推荐\"},"
                + "\"list\":[{\"name\":\"交友\",\"id\":\"1\"},{\"name\":\"电台\",\"id\":\"2\"}]}", HomeTabData.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tabs); // as a serializable extra or a cache entry is written
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            HomeTabData back = (HomeTabData) in.readObject();
            assertEquals("推荐", back.getGroup().getName());
            // readObject builds new element objects, so this list comparison relies on the element
            // type's equals.
            assertEquals(tabs.getList(), back.getList());
        }
    }
}
