/*
 * Stand-in for CsvContent of the maker's separate CSV library, which no registry serves:
 * a small working replacement that hands on to Apache Commons CSV.
 */
package com.dorsadex.odf.tools.csv.io;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.CSVRecord;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Content of a csv file: its headers and its rows.
 */
public final class CsvContent {
    private final List<String> headers;
    private final List<List<String>> rows;

    /**
     * @param headers names of the columns
     * @param rows values of each row, in the order of the headers
     */
    public CsvContent(List<String> headers, List<List<String>> rows) {
        this.headers = List.copyOf(headers);
        this.rows = List.copyOf(rows);
    }

    /**
     * Reads a csv file whose first line holds the headers.
     * @param file csv file in UTF-8
     * @return content of the file
     * @throws IOException if the file can't be read or isn't valid csv
     */
    public static CsvContent read(Path file) throws IOException {
        CSVFormat format = CSVFormat.DEFAULT.builder().setHeader().setSkipHeaderRecord(true).get();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8);
             CSVParser parser = CSVParser.parse(reader, format)) {
            List<List<String>> rows = new ArrayList<>();
            for (CSVRecord record : parser) {
                rows.add(record.toList());
            }
            return new CsvContent(parser.getHeaderNames(), rows);
        }
    }

    /**
     * Writes the headers, then the rows, to a csv file in UTF-8.
     * @param file csv file, replaced if it exists
     * @throws IOException if the file can't be written
     */
    public void write(Path file) throws IOException {
        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8);
             CSVPrinter printer = new CSVPrinter(writer, CSVFormat.DEFAULT)) {
            if (!headers.isEmpty()) {
                printer.printRecord(headers);
            }
            printer.printRecords(rows);
        }
    }

    /**
     * @return names of the columns
     */
    public List<String> getHeaders() {
        return headers;
    }

    /**
     * @return values of each row, in the order of the headers
     */
    public List<List<String>> getRows() {
        return rows;
    }
}
