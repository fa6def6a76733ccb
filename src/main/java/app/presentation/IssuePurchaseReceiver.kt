package app.presentation

import app.config3.AppConfiguration
import app.home.TransactionUpdatedReceiver
import settings.SettingsStore

/** The same for a purchase completed through the paywall. */
class IssuePurchaseReceiver(listener: Listener, configuration: AppConfiguration, purchasedTransactions: SettingsStore) :
    TransactionUpdatedReceiver(listener, configuration, purchasedTransactions) {

    /**
     * Adds no methods to the base listener, so anything implementing it also satisfies the parent
     * receiver.
     */
    interface Listener : TransactionUpdatedReceiver.Listener
}
