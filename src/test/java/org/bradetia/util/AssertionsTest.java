package org.bradetia.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import org.junit.Test;

public class AssertionsTest {

    @Test
    public void checkReturnsTheValueItChecked() {
        Queue<String> queue = new ArrayDeque<>(Arrays.asList("first", "second"));
        assertEquals("first", Assertions.check("no item", queue::poll));
    }
}
