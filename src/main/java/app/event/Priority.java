/*
 * Three priority levels; by ordinal, DEFAULT comes first and HIGHEST last.
 */
package app.event;

public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
