package com.dorsadex.studio.bot.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class contain data from datastore table.
 * Every row of the table was converted to list of String.
 */
public final class TableData {
    /**
     * Data is held twice: as rows for output and as the column map used by equals and hashCode.
     */
    private final List<List<String>> rows;
    private final Map<String, List<String>> columns;
    private final List<String> columnLabels;

    private TableData(List<List<String>> rows, Map<String, List<String>> columns, List<String> columnLabels) {
        this.rows = rows;
        this.columns = columns;
        this.columnLabels = columnLabels;
    }

    public boolean isEmpty() {
        // Emptiness means no columns; a table with headers but no rows is not empty.
        return columnLabels.isEmpty();
    }

    public List<List<String>> getRows() {
        // Returns a copy of the outer list only; the inner row lists are shared.
        return new ArrayList<>(rows);
    }

    /**
     * @return all rows with column names in the first row
     */
    public List<List<String>> getRowsAndHeaders() {
        // An empty table yields no header row at all, not an empty header.
        if (isEmpty()) {
            return Collections.emptyList();
        }
        LinkedList<List<String>> result = new LinkedList<>(rows);
        result.addFirst(columnLabels);
        return result;
    }

    public List<String> getHeaders() {
        return new ArrayList<>(columnLabels);
    }

    /**
     * Sort columns according to their position in the passed headers.
     * Columns found in headers come first, in the order of headers.
     * Columns not found in headers follow them, keeping their existing order.
     *
     * <p>Example:
     * <p><code>
     *  Given columns = ['A' : ['a'], 'B' : ['b'], 'C' : ['c']
     *  Given headers = ['B', 'A', 'C']
     *  And result columns should be ['B' : ['b'], 'A' : ['a'], 'C' : ['c']</code>
     *
     * @param headers desired order of column names
     * @return new TableData with sorted columns
     */
    public TableData sortColumnsByHeaders(final List<String> headers) {
        // Comparator: two known headers order by header index. With only one known, i2 - i1 puts
        // it first, since the unknown side is -1. With neither known, the current label order is
        // kept.
        Map<String, List<String>> sortedColumns = new TreeMap<>((o1, o2) -> {
            int i1 = headers.indexOf(o1);
            int i2 = headers.indexOf(o2);
            if (i1 > -1 && i2 > -1) {
                return i1 - i2;
            } else if (i1 > -1 || i2 > -1) {
                return i2 - i1;
            }

            // Labels missing from both headers and columnLabels would compare as 0, and the
            // TreeMap would merge them into one key.
            return columnLabels.indexOf(o1) - columnLabels.indexOf(o2);
        });
        sortedColumns.putAll(columns);
        return of(sortedColumns);
    }

    public static TableData of(Map<String, List<String>> columns) {
        // Column order follows the map's iteration order, so callers should pass an ordered map.
        List<String> labels = new ArrayList<>(columns.keySet());
        if (labels.isEmpty()) {
            return empty();
        }

        // The row count comes from the first column; a shorter column throws
        // IndexOutOfBoundsException, and extra values in longer columns are dropped.
        List<String> firstColumn = columns.get(labels.get(0));
        int rowsCount = firstColumn.size();

        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rowsCount; i++) {
            List<String> row = new ArrayList<>();
            for (String label : labels) {
                List<String> column = columns.get(label);
                String value = column.get(i);
                row.add(value);
            }
            rows.add(row);
        }
        return new TableData(rows, columns, labels);
    }

    /**
     * Create empty TableData with passed columns
     * @param headers names of the columns
     * @return new instance of TableData
     */
    public static TableData of(List<String> headers) {
        Map<String, List<String>> columns = new LinkedHashMap<>();
        for (String header : headers) {
            // Each header gets an empty column, so the result has labels and zero rows and is not
            // empty.
            columns.put(header, Collections.emptyList());
        }
        return of(columns);
    }

    public static TableData empty() {
        // No columns, no rows, and isEmpty() is true.
        return new TableData(Collections.emptyList(), Collections.emptyMap(), Collections.emptyList());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TableData tableData = (TableData) o;
        // Equality compares the column maps only; the rows are derived from them.
        return columns.equals(tableData.columns);
    }

    @Override
    public int hashCode() {
        return columns.hashCode();
    }

    @Override
    public String toString() {
        return "TableData{" +
                "labels=" + columnLabels +
                '}';
    }
}
