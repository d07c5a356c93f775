/*
 * Builds one object for each service area from a single PrinotroClient and hands them out through
 * getters. The constructor creates all thirteen objects at once, each given the same client. Every
 * field is final, so a getter returns the same instance on every call, and no object ever switches
 * to another client.
 */
package com.prinotro.sdk;

import com.prinotro.sdk.services.AuthService;
import com.prinotro.sdk.services.BalanceService;
import com.prinotro.sdk.services.CheckinService;
import com.prinotro.sdk.services.EntranceService;
import com.prinotro.sdk.services.EventService;
import com.prinotro.sdk.services.HistoryService;
import com.prinotro.sdk.services.POSService;
import com.prinotro.sdk.services.ReportService;
import com.prinotro.sdk.services.TicketListService;
import com.prinotro.sdk.services.TicketStatusService;
import com.prinotro.sdk.services.TransactionService;
import com.prinotro.sdk.services.UserService;
import com.prinotro.sdk.v2.PrinotroV2;

/**
 * The SDK's entry point: every service of one client. A new client (environment, key or token)
 * means a new PrinotroService.
 */
public class PrinotroService {

    /**
     * Kept so callers can read back the client these services were built with.
     */
    private final PrinotroClient client;
    private final AuthService auth;
    private final BalanceService balance;
    private final CheckinService checkin;
    private final EntranceService entrance;
    private final EventService event;
    private final HistoryService history;
    private final POSService pos;
    private final ReportService report;
    private final TicketListService ticketList;
    private final TicketStatusService ticketStatus;
    private final TransactionService transaction;
    private final UserService user;
    private final PrinotroV2 v2;

    /**
     * Construction is eager: every service object is built here, whether or not a caller ever asks
     * for it.
     */
    public PrinotroService(PrinotroClient client) {
        this.client = client;
        auth = new AuthService(client);
        balance = new BalanceService(client);
        checkin = new CheckinService(client);
        entrance = new EntranceService(client);
        event = new EventService(client);
        history = new HistoryService(client);
        pos = new POSService(client);
        report = new ReportService(client);
        ticketList = new TicketListService(client);
        ticketStatus = new TicketStatusService(client);
        transaction = new TransactionService(client);
        user = new UserService(client);
        v2 = new PrinotroV2(client);
    }

    public PrinotroClient getClient() {
        return client;
    }

    /**
     * Like every getter here, this returns the field set in the constructor and never builds a new
     * object.
     */
    public AuthService getAuth() {
        return auth;
    }

    public BalanceService getBalance() {
        return balance;
    }

    public CheckinService getCheckin() {
        return checkin;
    }

    public EntranceService getEntrance() {
        return entrance;
    }

    public EventService getEvent() {
        return event;
    }

    public HistoryService getHistory() {
        return history;
    }

    public POSService getPos() {
        return pos;
    }

    public ReportService getReport() {
        return report;
    }

    public TicketListService getTicketList() {
        return ticketList;
    }

    public TicketStatusService getTicketStatus() {
        return ticketStatus;
    }

    public TransactionService getTransaction() {
        return transaction;
    }

    public UserService getUser() {
        return user;
    }

    /**
     * Built from the same client as the other services, so it shares that client's settings.
     */
    public PrinotroV2 getV2() {
        return v2;
    }
}
