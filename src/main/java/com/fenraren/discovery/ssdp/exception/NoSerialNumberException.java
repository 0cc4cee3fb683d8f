/*
 * Unchecked exception type that carries no message or fields of its own.
 */
package com.fenraren.discovery.ssdp.exception;

public class NoSerialNumberException extends RuntimeException {}
