package com.alleria.models.api.rewards

import android.os.Parcelable

/** An extra discount stacked on an in-store offer (app.rewards.model.MastercardStackedOffer). */
abstract class StackedOffer : Parcelable {
    abstract val terms: StackedOfferTerms?
}
