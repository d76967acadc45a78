package org.tallevik;

/**
 * The request a RequestCallback reports on.
 */
public class RequestResponse {
}
