/*
 * Derives a fixed set of feature permissions from the stored user type and one event's staff
 * roles. Every flag is computed once at construction and never updated, so changes to the stored
 * type or staff record only show in a new instance.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.database.event.entity.EventStaff

class UserPermissionHelper(
        val context: Context,
        staff: EventStaff?
) {

    /**
     * Read once from preferences and compared with UserType.TYPE_ADMIN's integer code to grant
     * app-wide admin.
     */
    private val userType = PreferencesHelper.getUserType(context)
    private val isAdmin = userType == UserType.TYPE_ADMIN.value
    /**
     * A null staff record leaves every event role false, so only a global admin gets any
     * permission.
     */
    private val isEventAdmin = staff?.isEventAdmin ?: false
    private val isSalesManager = staff?.isSalesManager ?: false
    private val isSalesOperator = staff?.isSalesOperator ?: false
    private val isEntranceManager = staff?.isEntranceManager ?: false
    private val isEntranceOperator = staff?.isEntranceOperator ?: false

    /**
     * Global or event admin; every flag below includes it, and several grant nothing beyond it.
     */
    val hasFullAccess = isAdmin || isEventAdmin

    val canSeeTicketCode = hasFullAccess || isEntranceManager || isSalesManager
    val canSellFreepass = hasFullAccess || isSalesManager
    val canRefundTransactions = hasFullAccess || isSalesManager
    val canSeeCheckinHistory = hasFullAccess || isEntranceManager || isSalesManager
    val canSeeTransferHistory = hasFullAccess || isEntranceManager || isSalesManager
    val canSeeTransactionDetails = hasFullAccess || isEntranceManager || isSalesManager || isSalesOperator
    val hasPosAccess = hasFullAccess || isSalesManager || isSalesOperator
    val hasTransactionsAccess = hasFullAccess || isSalesManager || isEntranceManager
    val hasEntranceAccess = hasFullAccess || isEntranceManager || isEntranceOperator
    val canUncheckGuestItem = hasFullAccess
    val hasSettingsAccess = hasFullAccess
    val hasSalesReportAccess = hasFullAccess || isSalesManager
    val hasTransactionReportAccess = hasFullAccess || isSalesManager
    val hasEntranceReportAccess = hasFullAccess || isEntranceManager
    val hasVisitsReportAccess = hasFullAccess
    val canByPassDocumentDialog = hasFullAccess
}
