// Stand-in for the dev.drojian.rate rating-dialog library (not served): the listener type handed to RateManager.showRate.
package dev.drojian.rate.listeners;

public interface RateListener {
}
