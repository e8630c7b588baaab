/*
 * Wraps the in-network ATM fee fetcher as atmFeeManager, adding no behavior.
 */
package app.repository

import app.resume.InNetworkAtmFeeInfoFetcher

class AtmFeeRepository(val atmFeeManager: InNetworkAtmFeeInfoFetcher)
