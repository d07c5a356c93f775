package com.prinotro.sdk.v2.models.response.userWallet

/**
 * One ticket of a user's wallet; no field of it is read yet.
 */
class UserTicketJSON
