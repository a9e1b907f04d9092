/*
 * Plain holder of three public strings, all null until assigned.
 */
package app.storage.model;

public final class TextRecord {

    public String label;

    public String key;

    public String value;

}
