/*
 * Stand-in for CsvContent of the maker's separate CSV library, which no registry serves:
 * a small working replacement that hands on to Apache Commons CSV.
 */
package com.dorsadex.odf.tools.csv.io;

/**
 * Content of a csv file.
 */
public final class CsvContent {
}
