/*
 * Checks how TableData turns named columns into rows, how sorting reorders columns by a header
 * list, and how headers-only and empty tables differ in emptiness.
 */
package com.dorsadex.studio.bot.model;

import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TableDataTest {
    /**
     * The LinkedHashMap keeps insertion order, so the expected headers and row cells read A, B, C.
     */
    private static TableData abc() {
        Map<String, List<String>> columns = new LinkedHashMap<>();
        columns.put("A", List.of("a1", "a2"));
        columns.put("B", List.of("b1", "b2"));
        columns.put("C", List.of("c1", "c2"));
        return TableData.of(columns);
    }

    @Test
    void columnsBecomeRowsUnderHeaders() {
        TableData data = abc();
        // Row i takes the i-th value of each column, so three columns of two values each give two
        // rows of three.
        assertEquals(List.of(List.of("a1", "b1", "c1"), List.of("a2", "b2", "c2")), data.getRows());
        assertEquals(List.of(List.of("A", "B", "C"), List.of("a1", "b1", "c1"), List.of("a2", "b2", "c2")),
                data.getRowsAndHeaders());
    }

    @Test
    void sortPutsColumnsMissingFromHeadersLast() {
        TableData sorted = abc().sortColumnsByHeaders(List.of("C", "A"));
        // Listed headers come first in list order, and B, which is absent from the list, follows
        // them.
        assertEquals(List.of("C", "A", "B"), sorted.getHeaders());
        assertEquals(List.of("c1", "a1", "b1"), sorted.getRows().get(0));
    }

    @Test
    void headersOnlyIsNotEmptyButEmptyIs() {
        TableData headersOnly = TableData.of(List.of("A", "B"));
        assertFalse(headersOnly.isEmpty());
        assertEquals(List.of(List.of("A", "B")), headersOnly.getRowsAndHeaders());
        assertTrue(TableData.empty().isEmpty());
        assertTrue(TableData.empty().getRowsAndHeaders().isEmpty());
    }
}
