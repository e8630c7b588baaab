/*
 * Builds the ValsaVex row, which emits ValsaVexClicked and picks its subtitle from the connection
 * state in valsaVexRowValues. It passes null for the secondary block, so the row shows only the
 * primary block.
 */
package addfunds

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.ValsaVexClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues

data class ValsaVexRow(
  val valsaVexRowValues: ValsaVexRowValues
) : AddFundsRow(
  clickOutput = ValsaVexClicked,
  icon = R.drawable.a_ic_manage_funds_ebt_cash,
  emptyProperty = "wallet:addFunds|menu:valsaVex.tap",
  primaryBlock = SheetBlock(
      title = ResValue(R.string.full_home_ebt_cash),
      subtitle = when {
        /**
         * When connected with remainingTransfers of 3, the plural resource is chosen by quantity 3
         * and "3" is passed as its string argument. When not connected, the linking string is
         * shown whatever remainingTransfers holds.
         */
        valsaVexRowValues.isConnected ->
          ResValue(R.plurals.ebt_transfers_left, listOf(StringOrResValue.StringValue(valsaVexRowValues.remainingTransfers.toString())), valsaVexRowValues.remainingTransfers)
        else -> ResValue(R.string.manage_funds_ebt_linking_value)
      }
  ),
  secondaryBlock = null
) {
  // This prints the nested values through their own toString.
  override fun toString() = "ValsaVex(valsaVexRowValues=$valsaVexRowValues)"
}
