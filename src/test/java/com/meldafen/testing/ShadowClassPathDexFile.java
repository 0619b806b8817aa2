/*
 * Shadows DexFile under Robolectric. Listing the entries of any dex file yields the names of every
 * class found in the file-based directories of the class path. The list is built on first use,
 * then shared by every DexFile instance in the JVM, whatever file each was opened on. close does
 * nothing because the shadow holds no file.
 */
package com.meldafen.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The host has no dex files: ARouter's scan for its generated route classes reads the class
 * directories of the class path instead, which hold what the APK's dex would hold.
 */
@Implements(DexFile.class)
public class ShadowClassPathDexFile {
    /**
     * volatile together with the synchronized classNames() means the scan runs once and every
     * reader sees the finished list.
     */
    private static volatile List<String> classNames;

    @Implementation
    protected Enumeration<String> entries() {
        // Every instance returns the same full list. A scan over several dex paths therefore sees
        // each name once per path.
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    static synchronized List<String> classNames() {
        if (classNames == null) {
            classNames = scan();
        }
        return classNames;
    }

    private static List<String> scan() {
        // The TreeSet drops a class found in more than one root and keeps the names sorted.
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL root : Collections.list(ShadowClassPathDexFile.class.getClassLoader().getResources(""))) {
                // Only directory roots on disk are walked. Roots inside jars are skipped, so
                // classes that exist only in jars are not listed.
                if (!"file".equals(root.getProtocol())) {
                    continue;
                }
                Path dir = Paths.get(root.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                            .map(p -> dir.relativize(p).toString())
                            .map(s -> s.substring(0, s.length() - 6).replace(File.separatorChar, '.'))
                            .forEach(names::add);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // The names are copied into a list so that the sorted order can be enumerated.
        return new ArrayList<>(names);
    }
}
