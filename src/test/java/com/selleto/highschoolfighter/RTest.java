/*
 * Runs aapt to regenerate R.java from the manifest and resources, then checks that every int
 * constant in the compiled R's nested classes appears in that source with the same value.
 */
package com.selleto.highschoolfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEveryResourceTheIdOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", "target", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start();
        // A nonzero exit fails here, before the generated file is read.
        assertEquals(0, aapt.waitFor());
        String made = new String(Files.readAllBytes(Paths.get("target/com/selleto/highschoolfighter/R.java")));
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                if (field.getType() == int.class) {
                    String name = "int " + field.getName();
                    int id = field.getInt(null);
                    // Accepts either lowercase hex without leading zeros or spaced decimal form.
                    assertTrue(name, made.contains(name + "=0x" + Integer.toHexString(id) + ";") || made.contains(name + " = " + id + ";"));
                }
    }
}
