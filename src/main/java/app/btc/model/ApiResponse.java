package app.btc.model;

import b.i.d.u.c;

/**
 * Shared error and status fields, with no timestamp, getters or success check, unlike
 * BaseResponse.
 */
public class ApiResponse {
    @c("error")
    private String error;
    @c("status")
    private String status;
}
