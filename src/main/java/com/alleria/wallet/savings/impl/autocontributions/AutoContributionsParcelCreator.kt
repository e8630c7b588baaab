/*
 * Rebuilds 29 kinds of parcelled objects through one Parcelable.Creator, chosen by the kind number
 * passed in. newArray and createFromParcel switch on the same numbers, so a kind maps to the same
 * type in both, and any number outside 0 to 28 falls through to
 * SecurityCheckTertiaryButtonAction.GetHelp. Each branch reads values in a fixed order that has to
 * match how the object was written, since a parcel is read sequentially and one missed or extra
 * read shifts every later value.
 */
package com.alleria.wallet.savings.impl.autocontributions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.model.savings.ContributionFrequency
import app.parcel3.SecurityCheckMethod
import com.alleria.debugdrawer.api.logging.LoggingEvent
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsInput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsStateHolder
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.timepicker.TimeModel
import com.google.firebase.messaging.RemoteMessage
import contact.ContactChannel
import java.time.LocalDate

public class AutoContributionsParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
	@Suppress("UNCHECKED_CAST")
	override fun newArray(size: Int): Array<Any?> {
	    // Each branch builds a typed array of nulls and the unchecked cast hands it back as
	    // Array<Any?>; for example kind 17 with size 3 gives a Month array of three nulls.
	    return when (kind) {
	  		0 -> arrayOfNulls<AutoContributionsOutput.BackClicked>(size)
	  		1 -> arrayOfNulls<AutoContributionsOutput.CloseClicked>(size)
	  		2 -> arrayOfNulls<AutoContributionsOutput.Finish>(size)
	  		3 -> arrayOfNulls<AutoContributionsStateHolder>(size)
	  		4 -> arrayOfNulls<SavingsEditInput>(size)
	  		5 -> arrayOfNulls<SavingsEditOutput.AutoContributionClicked>(size)
	  		6 -> arrayOfNulls<SavingsEditOutput.CloseClicked>(size)
	  		7 -> arrayOfNulls<SavingsEditOutput.EditGoalClicked>(size)
	  		8 -> arrayOfNulls<GoalDetailsInput>(size)
	  		9 -> arrayOfNulls<GoalDetailsOutput.BackClicked>(size)
	  		10 -> arrayOfNulls<GoalDetailsOutput.CloseClicked>(size)
	  		11 -> arrayOfNulls<GoalDetailsOutput.Finish>(size)
	  		12 -> arrayOfNulls<GoalDetailsStateHolder>(size)
	  		13 -> arrayOfNulls<SavingsIntroOutput.CloseClicked>(size)
	  		14 -> arrayOfNulls<SavingsIntroOutput.GetStartedClicked>(size)
	  		15 -> arrayOfNulls<CalendarConstraints>(size)
	  		16 -> arrayOfNulls<com.google.android.material.datepicker.e_2>(size)
	  		17 -> arrayOfNulls<Month>(size)
	  		18 -> arrayOfNulls<TimeModel>(size)
	  		19 -> arrayOfNulls<RemoteMessage>(size)
	  		20 -> arrayOfNulls<LoggingEvent>(size)
	  		21 -> arrayOfNulls<InNetworkAtmFeeInfo>(size)
	  		22 -> arrayOfNulls<PaycardRequirementsInput>(size)
	  		23 -> arrayOfNulls<PaycardRequirementsOutput.BackClicked>(size)
	  		24 -> arrayOfNulls<PaycardRequirementsOutput.CloseClicked>(size)
	  		25 -> arrayOfNulls<PaycardRequirementsOutput.ContinueClicked>(size)
	  		26 -> arrayOfNulls<SecurityCheckInput>(size)
	  		27 -> arrayOfNulls<SecurityCheckOutput.Cancel>(size)
	  		28 -> arrayOfNulls<SecurityCheckOutput.ResendLinkClicked>(size)
	  		else -> arrayOfNulls<SecurityCheckTertiaryButtonAction.GetHelp>(size)
	  	} as Array<Any?>
	}
	
	override fun createFromParcel(parcel: Parcel): Any {
	    return when (kind) {
	  		0 -> {
	  			// Objects without fields still consume one int so the parcel position matches what
	  			// was written; the value is discarded and the shared instance is returned, and
	  			// every other branch below that returns such an object does the same.
	  			parcel.readInt()
	  			AutoContributionsOutput.BackClicked
	  		}
	  		1 -> {
	  			parcel.readInt() 
	  			AutoContributionsOutput.CloseClicked
	  		}
	  		// Required Parcelable fields are read with !!, so a null written for the goal makes
	  		// creation throw NullPointerException instead of returning an object.
	  		2 -> AutoContributionsOutput.Finish(updatedSavingsGoal = parcel.readParcelable(AutoContributionsOutput.Finish::class.java.getClassLoader())!!, successToastRes = parcel.readInt())
	  		// Nullable frequency and amount are each preceded by an int flag: 0 gives null and
	  		// reads nothing more, any other value means the enum name or the amount follows. For
	  		// example flag 1 then a name yields ContributionFrequency.valueOf of that name, while
	  		// flag 0 leaves frequency null.
	  		3 -> AutoContributionsStateHolder(savingsGoal = parcel.readParcelable(AutoContributionsStateHolder::class.java.getClassLoader())!!, frequency = parcel.takeIf { it.readInt() != 0 }?.let { ContributionFrequency.valueOf(it.readString()!!) }, contributionStartDate = parcel.readSerializable() as LocalDate?, contributionAmountInCents = parcel.takeIf { it.readInt() != 0 }?.readInt())
	  		4 -> SavingsEditInput(goal = parcel.readParcelable(SavingsEditInput::class.java.getClassLoader())!!)
	  		5 -> {
	  			parcel.readInt()
	  			SavingsEditOutput.AutoContributionClicked
	  		} 
	  		6 -> {
	  			parcel.readInt()
	  			SavingsEditOutput.CloseClicked
	  		}
	  		7 -> SavingsEditOutput.EditGoalClicked(savingsGoal = parcel.readParcelable(SavingsEditOutput.EditGoalClicked::class.java.getClassLoader())!!)
	  		// Booleans travel as ints, nonzero meaning true, and are read in written order:
	  		// enterToDepositScreen, goal, fromTransactionList.
	  		8 -> GoalDetailsInput(enterToDepositScreen = parcel.readInt() != 0, savingsGoal = parcel.readParcelable(GoalDetailsInput::class.java.getClassLoader())!!, fromTransactionList = parcel.readInt() != 0)
	  		9 -> {
	  			parcel.readInt()
	  			GoalDetailsOutput.BackClicked
	  		}
	  		10 -> {
	  			parcel.readInt()
	  			GoalDetailsOutput.CloseClicked
	  		} 
	  		// message uses the same flag-then-int scheme, so flag 0 gives a null message.
	  		11 -> GoalDetailsOutput.Finish(savingsGoal = parcel.readParcelable(GoalDetailsOutput.Finish::class.java.getClassLoader())!!, message = parcel.takeIf { it.readInt() != 0 }?.readInt())
	  		12 -> GoalDetailsStateHolder(savingsGoal = parcel.readParcelable(GoalDetailsStateHolder::class.java.getClassLoader())!!, updateGoal = parcel.readInt() != 0, fromTransactionList = parcel.readInt() != 0)
	  		13 -> {
	  			parcel.readInt()
	  			SavingsIntroOutput.CloseClicked
	  		} 
	  		14 -> {
	  			parcel.readInt() 
	  			SavingsIntroOutput.GetStartedClicked
	  		}
	  		15 -> {
	  			val start: Month? = parcel.readParcelable(Month::class.java.getClassLoader())
	  			val end: Month? = parcel.readParcelable(Month::class.java.getClassLoader())
	  			val openAt: Month? = parcel.readParcelable(Month::class.java.getClassLoader())
	  			val validator: com.google.android.material.datepicker.e_2? = parcel.readParcelable(com.google.android.material.datepicker.e_2::class.java.getClassLoader())
	  			// The fields come off the parcel as start, end, openAt, validator, then
	  			// firstDayOfWeek; any of the four parcelables may be null.
	  			val firstDayOfWeek: Int = parcel.readInt()
	  			// the constructor takes the validator before openAt, unlike the parcel order
	  			CalendarConstraints(start, end, validator, openAt, firstDayOfWeek)
	  		}
	  		16 -> com.google.android.material.datepicker.e_2(parcel.readLong())
	  		17 -> Month.create(parcel.readInt(), parcel.readInt())
	  		18 -> TimeModel(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
	  		19 -> {
	  			var bundle: Bundle? = null
	  			val start: Int = gi.a_2.F(parcel)
	  			// Reads headers until the parcel position reaches the value stored in start; field
	  			// id 2 is taken as the bundle and every other field is handed to D, then l is
	  			// called with the same value, and the message gets a null bundle if no field 2
	  			// appeared.
	  			while (parcel.dataPosition() < start) {
	  			    val field: Int = parcel.readInt()
	  			    // the low 16 bits of the header hold the field id
	  			    val fieldId: Char = field.toChar()
	  			    when (fieldId) {
	  			        '\u0002' -> bundle = gi.a_2.d(field, parcel)
	  			        else -> gi.a_2.D(field, parcel)
	  			    }
	  			}
	  			gi.a_2.l(start, parcel)
	  			RemoteMessage(bundle)
	  		}
	  		// throwable is read with readSerializable and may be null, as may the two strings
	  		// before it.
	  		20 -> LoggingEvent(verbosity = parcel.readInt(), tag = parcel.readString(), message = parcel.readString(), throwable = parcel.readSerializable() as Throwable?, logLevel = parcel.readString())
	  		21 -> InNetworkAtmFeeInfo(totalMonthlyAllowance = parcel.readInt(), monthlyAllowanceRemaining = parcel.readInt(), monthlyAllowanceUsed = parcel.readInt())
	  		22 -> PaycardRequirementsInput(hasActiveBvnOrNin = parcel.readInt() != 0)
	  		23 -> {
	  			parcel.readInt()
	  			PaycardRequirementsOutput.BackClicked
	  		}
			24 -> {
				parcel.readInt()
				PaycardRequirementsOutput.CloseClicked
			}
	  		25 -> {
	  			parcel.readInt()
	  			PaycardRequirementsOutput.ContinueClicked
	  		}
	  		// ContactChannel.valueOf throws IllegalArgumentException for a name that is not an
	  		// enum constant, and each !! throws if null was written.
	  		26 -> SecurityCheckInput(contactChannel = ContactChannel.valueOf(parcel.readString()!!), errorMessage = parcel.readString()!!, expectedOtpLength = parcel.readInt(), expectedTries = parcel.readInt(), securityCheckMethod = parcel.readParcelable<SecurityCheckMethod>(SecurityCheckInput::class.java.getClassLoader())!!)
	  		27 -> {
	  			parcel.readInt()
	  			SecurityCheckOutput.Cancel
	  		}
	  		28 -> SecurityCheckOutput.ResendLinkClicked( contactChannel = ContactChannel.valueOf(parcel.readString()!!))
	  		else -> SecurityCheckTertiaryButtonAction.GetHelp(isDisplayed = parcel.readInt() != 0)
	  	}
	}
	
	
}
