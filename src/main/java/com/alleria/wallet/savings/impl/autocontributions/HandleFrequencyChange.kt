/*
 * This action carries the contribution frequency the user picked.
 */
package com.alleria.wallet.savings.impl.autocontributions

import app.model.savings.ContributionFrequency

data class HandleFrequencyChange(val contributionFrequency: ContributionFrequency) :
    AutoContributionsAction
