package com.meldafen.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class CollectionUtilsTest {

    @Test
    public void nullAndZeroSizedValuesAreEmptyAnythingElseIsNot() {
        assertTrue(CollectionUtils.isEmpty(null));
        assertTrue(CollectionUtils.isEmpty(""));
        assertTrue(CollectionUtils.isEmpty(new StringBuilder()));
        assertTrue(CollectionUtils.isEmpty(Collections.emptyList()));
        assertTrue(CollectionUtils.isEmpty(Collections.emptyMap()));
        assertFalse(CollectionUtils.isEmpty(" "));
        assertFalse(CollectionUtils.isEmpty(0));
        assertTrue(CollectionUtils.isNotEmpty(Collections.singletonList(null)));
        assertTrue(CollectionUtils.isNotEmpty(Collections.singletonMap("k", "v")));
        assertTrue(CollectionUtils.isValid("x"));
        assertFalse(CollectionUtils.isValid(""));
        assertFalse(CollectionUtils.isValid(null));
    }
}
