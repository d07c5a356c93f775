/*
 * Wraps the SDK transaction service so screens receive app model objects and uniform callbacks.
 * Each public method looks up the service, sends the request and maps the SDK response through
 * toModel or toCartModel before calling onSuccess. On failure, every method logs the error through
 * LogHandler, and all except refundTransaction also record a LogHelper entry with the context and
 * request identifiers before calling onError. Connection errors and token expiry are forwarded to
 * the caller's callbacks without any processing.
 */
package com.prinotro.transaction.model.repository

import android.content.Context

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.sdk.base.PaginationInfo
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.RefundTransaction
import com.prinotro.sdk.model.request.TransactionDetails
import com.prinotro.sdk.model.request.TransactionReport
import com.prinotro.sdk.model.request.Transactions
import com.prinotro.sdk.services.TransactionService
import com.prinotro.transaction.helpers.LogHelper
import com.prinotro.transaction.helpers.toCartModel
import com.prinotro.transaction.helpers.toModel
import com.prinotro.transaction.model.data.Report
import com.prinotro.transaction.model.data.SummaryReport
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.model.data.TransactionCart

class TransactionsAPI(private val context: Context) {

	private val logHelper = LogHelper

	/**
	 * The service is not cached, so each request uses whatever ServiceManager returns at the
	 * moment of the call.
	 */
	private fun api(): TransactionService {
		return ServiceManager.getService().getTransaction()
	}

	fun getTransactions(
		request: Transactions,
		onSuccess: (value: List<Transaction>, paginationInfo: PaginationInfo) -> Unit,
		onError: (error: APIError) -> Unit,
		onConnectionError: () -> Unit,
		onTokenExpired: () -> Unit
	) {
		val api = api()
		// The pending list request is cancelled before a new one starts; none of the other methods
		// here cancel anything.
		api.cancelGetTransactionsCall()
		api.getTransactions(
			request,
			{
				// The pagination info from the server is forwarded unchanged alongside the mapped
				// list.
				onSuccess(
					it.data.toModel() as MutableList<Transaction>,
					it.paginationInfo
				)
			},
			{
				LogHandler.logError(it)
				logHelper.logGetTransactions(
					context,
					request.eventId,
					request.userToken
				)
				// onError runs only after both log calls, so the failure is recorded before the
				// caller reacts to it.
				onError(it)
			},
			onConnectionError = {
				onConnectionError()
			},
			onTokenExpired = onTokenExpired
		)
	}

	fun getTransactionCart(
		request: TransactionDetails,
		onSuccess: (TransactionCart) -> Unit,
		onError: (error: APIError) -> Unit,
		onConnectionError: () -> Unit,
		onTokenExpired: () -> Unit
	) {
		api().getTransactionDetails(
			request,
			{
				onSuccess(it.toCartModel())
			},
			{
				LogHandler.logError(it)
				logHelper.logGetTransactionDetails(
					context,
					request.userToken,
					request.transactionId
				)
				onError(it)
			},
			onConnectionError = {
				onConnectionError()
			},
			onTokenExpired = onTokenExpired
		)
	}

	fun getDetails(
		request: TransactionDetails,
		onSuccess: (transaction: Transaction) -> Unit,
		onError: (error: APIError) -> Unit,
		onConnectionError: () -> Unit,
		onTokenExpired: () -> Unit
	) {
		api().getDetails(
			request,
			{
				onSuccess(it.toModel())
			},
			{
				LogHandler.logError(it)
				// This uses the same helper entry as getTransactionCart, because both take a
				// TransactionDetails request keyed by user token and transaction id.
				logHelper.logGetTransactionDetails(
					context,
					request.userToken,
					request.transactionId
				)
				onError(it)
			},
			onConnectionError = {
				onConnectionError()
			},
			onTokenExpired = onTokenExpired
		)
	}

	fun getRefundReasons(
		onSuccess: (reasons: List<String>) -> Unit,
		onError: (error: APIError) -> Unit,
		onConnectionError: () -> Unit,
		onTokenExpired: () -> Unit
	) {
		api().getRefundReasons(
			{
				// Refund reasons arrive as plain strings and are passed on without mapping.
				onSuccess(it)
			},
			{
				LogHandler.logError(it)
				logHelper.logGetRefundReasons(context)
				onError(it)
			},
			onConnectionError = {
				onConnectionError()
			},
			onTokenExpired = onTokenExpired
		)
	}

	fun refundTransaction(
		request: RefundTransaction,
		onSuccess: () -> Unit,
		onError: (error: APIError) -> Unit,
		onConnectionError: () -> Unit,
		onTokenExpired: () -> Unit
	) {
		api().refundTransaction(
			request,
			{
				onSuccess()
			},
			{
				LogHandler.logError(it)
				// A failed refund is written only to LogHandler; no LogHelper entry is recorded
				// for it.
				onError(it)
			},
			onConnectionError = {
				onConnectionError()
			},
			onTokenExpired = onTokenExpired
		)
	}

	fun getTransactionReport(
		request: TransactionReport,
		onSuccess: (report: List<Report>, byDay: List<SummaryReport>) -> Unit,
		onError: (error: APIError) -> Unit,
		onConnectionError: () -> Unit,
		onTokenExpired: () -> Unit
	) {
		api().getTransactionReport(
			request,
			{
				// When summaryByDay is null, the caller gets an empty list rather than null, so
				// byDay is never null.
				onSuccess(it.toModel(), it.summaryByDay?.map { item ->
					item.toModel()
				} ?: listOf())
			},
			{
				LogHandler.logError(it)
				logHelper.logGetTransactionReport(
					context,
					request.eventId,
					request.userToken
				)
				onError(it)
			},
			onConnectionError = {
				onConnectionError()
			},
			onTokenExpired = onTokenExpired
		)
	}
}
