/*
 * Declares a file-private page size constant of 999.
 */
@file:JvmName("GuestAPIKt")

package com.prinotro.entrance.model.repository

private const val PAGE_SIZE = 999
