/*
 * Draws one of twenty pieces of UI content, chosen by the `case` number, from a single captured
 * value such as a Context, an EwaTransaction, a ComparisonTableOptions or a MapClusterItem. invoke
 * receives a composer in p2 and integer flags in p3. Most cases first test those flags and, when
 * the y() check passes, call O() instead of drawing; otherwise they cast `capture` and emit text,
 * icons, spacers and nested layouts through that composer. Bodies that build a layout node follow
 * a fixed sequence: Y(), then m() or i0(), then the policy, locals and modifier setters with a
 * conditional hash update, and finally a closing q(true). Semantics blocks and click handlers are
 * stored through I() and f0() so later passes reuse them. Case 17 hands off to tableCard, which
 * repeats the node sequence for each table row, and only cases 4 and 12 read p1.
 */
package app.ui.compose

import accessibility.RowSemantics
import amounts.AmountViews
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.comparisontable.ComparisonTableOptions
import app.comparisontable.ComparisonTableRowData
import app.wallet.cardactivation.CardActivationKind
import callbacks.SemanticsBlocks
import cashdeposit.MapClusterItem
import com.alleria.confettisuccess.impl.ConfettiSuccessContent
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.wallet.deposit.impl.cashdeposit.map.`CashDepositClusterItem$SelectedMerchant`
import com.alleria.wallet.deposit.impl.cashdeposit.map.`CashDepositClusterItem$UnselectedMerchant`
import com.alleria.wallet.valsavex.impl.transfer.confirmation.TransferConfirmationState
import com.alleria.wallet.savings.impl.adjust.AdjustConfirmationState
import components.Headers
import components.ListItems
import components.LogoModels
import components.LogoViews
import components.Nullables
import components.OfferImages
import designsystem.CheckIcons
import designsystem.DateViews
import designsystem.IconViews
import designsystem.ModifierExtensions
import designsystem.OptionRows
import designsystem.SectionViews
import designsystem.TextResolvers
import designsystem.Texts
import designsystem.TimelineMappers
import emptystate.EmptyStateContent
import ewa.TransactionRows
import formatting.Money
import header.HeaderModel
import history.HistoryState
import images.ImageSurface
import lists.ListItemModel
import logos.LogoModel
import model.DetailState
import offerdetail.OfferDetailState
import offermap.OfferPin
import screen.DetailScreen
import selection.SelectLambda
import app.ui4.SupportScreens
import support.SupportState
import theme.Colors

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Only `case` decides which body invoke runs, and `capture` is the one value that body reads. Each
 * body casts `capture` to its own type, so a capture of the wrong type fails with
 * ClassCastException at that cast. Every value of `case` outside 0 through 18 reaches the else
 * branch, which needs a MapClusterItem.
 */
public class ComposeLambda(
  public val capture: Any?,
  public val `case`: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Draws a ComparisonTableOptions as one column with a row for each entry in rows. Each row shows
   * its title and two CheckIcons, one for the first column and one for the second. Rows at even
   * indexes get the shaded background, and 4f strips sit above the first row and below the last.
   * With an empty rows list the loop never runs, so only the outer column is emitted and neither
   * strip appears. With one row, index 0 is both first and last, so that row gets both strips.
   */
  @Suppress("UNCHECKED_CAST")
  private fun tableCard(p1: Any?, p2: Any?, p3: Any?): Any {
    val composer = p2 as A0.m
    val changed = (p3 as Number).toInt()
    // The y() result matters only when bit 0x10 is set and bit 0x01 is clear. For example, changed
    // = 0x10 masks to 16 and consults y(), while changed = 0x11 masks to 17 and always draws. When
    // y() returns true, O() runs in place of the whole table.
    if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
      (composer as A0.t_2).O()
    } else {
      val modifier = M0.o_2.b
      val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
      val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
      val impl = composer as A0.t_2
      // P is read before Y() and is the value later compared with I(). The row node and both cell
      // nodes below repeat this same read-then-compare order.
      val hash = impl.P
      val locals = impl.n()
      val nodeModifier = M0.a_2.c(composer, fullWidth)
      val factory = l1.j_2.b
      // The node setup runs Y(), then m(factory) when O is true or i0() otherwise, then the
      // policy, locals, hash and modifier setters in that fixed order. The row node and both cell
      // nodes repeat this sequence, and each one is closed by its own q(true) after its children.
      impl.Y()
      if (impl.O) {
        impl.m(factory)
      } else {
        impl.i0()
      }
      A0.c_2.y(composer, l1.j_2.f, columnPolicy)
      A0.c_2.y(composer, l1.j_2.e, locals)
      val setHash = l1.j_2.g
      // The hash setter runs only when O is true or when I() no longer equals the P value read
      // earlier.
      if (impl.O || impl.I() != hash) {
        U0.s_2.t(hash, impl, hash, setHash)
      }
      A0.c_2.y(composer, l1.j_2.d, nodeModifier)
      // Every U(key) call in this method is matched by a q(false) on all paths. That includes the
      // four description branches and the edge-strip blocks whose bodies may not run.
      impl.U(-1912744773)
      val table = capture as ComparisonTableOptions
      val rows = table.rows
      for ((index, row) in rows.withIndex()) {
        // This pair is entered on every row, even when the index is not 0 and nothing is drawn
        // inside it.
        impl.U(-1912747125)
        // The same shape is shared by the top strip, the even-row background and the bottom strip.
        val shape = T0.n_2.a
        // Top edge strip above the first row
        if (index == 0) {
          val edge = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 4f)
          h0.o_2.a(androidx.compose.foundation.a_2.b(edge, Colors.rowBackground(composer), shape), composer, 0)
        }
        impl.q(false)
        val inFirst = row.inFirstColumn
        val secondName = table.secondColumnName
        val firstName = table.firstColumnName
        val inSecond = row.inSecondColumn
        val title = row.title
        val description: String
        // Four branches pick the accessibility text. Both columns pass (title, firstName,
        // secondName) to 2131951623. Either column alone reuses 2131951625 with that column's
        // name. Neither passes just the title to 2131951624. For example, a row with inFirstColumn
        // true and inSecondColumn false formats (title, firstName).
        if (inFirst && inSecond) {
          impl.U(-1784946033)
          description = nh.x_2.g(2131951623, arrayOf<Any?>(title, firstName, secondName), composer)
          impl.q(false)
        } else if (inFirst) {
          impl.U(-1784548117)
          description = nh.x_2.g(2131951625, arrayOf<Any?>(title, firstName), composer)
          impl.q(false)
        } else if (inSecond) {
          impl.U(-1784207861)
          description = nh.x_2.g(2131951625, arrayOf<Any?>(title, secondName), composer)
          impl.q(false)
        } else {
          impl.U(-1783887321)
          description = nh.x_2.g(2131951624, arrayOf<Any?>(title), composer)
          impl.q(false)
        }
        val rowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        // parity is reused later for the bottom strip. Indexes 0, 2 and 4 give isEven true; index
        // 3 gives parity 1 and isEven false.
        val parity = index % 2
        val isEven = parity == 0
        // Even rows get the shaded background
        val rowModifier = ModifierExtensions.thenIf(
          rowWidth, isEven,
          androidx.compose.foundation.a_2.b(modifier, Colors.rowBackground(composer), shape), modifier
        )
        // This 16f value also feeds the title modifier inside the row, so changing it affects
        // both.
        val padding = 16f
        val paddedRow = androidx.compose.foundation.layout.a_2.m(rowModifier, padding, 14f)
        impl.U(-750258045)
        // Kotlin's infix or does not short-circuit, so f(index) and h(description) both run on
        // every pass. The RowSemantics object is replaced when either call returns true or when
        // I() holds A0.l.a; otherwise the stored one is reused.
        val invalid = impl.f(index) or impl.h(description)
        var rowSemantics = impl.I()
        // This value is read once per row and reused for the title check and both cell checks
        // below.
        val empty = A0.l.a
        if (invalid || rowSemantics === empty) {
          rowSemantics = RowSemantics(index, description, 3)
          impl.f0(rowSemantics)
        }
        impl.q(false)
        val semanticRow = t1.m.b(paddedRow, true, rowSemantics as Function1<Any?, Unit>)
        val rowPolicy = h0.f0_2.a(h0.i_2.a, M0.c_2.k, composer, 48)
        val rowHash = impl.P
        val rowLocals = impl.n()
        val rowNodeModifier = M0.a_2.c(composer, semanticRow)
        val rowFactory = l1.j_2.b
        impl.Y()
        if (impl.O) {
          impl.m(rowFactory)
        } else {
          impl.i0()
        }
        val setPolicy = l1.j_2.f
        A0.c_2.y(composer, setPolicy, rowPolicy)
        val setLocals = l1.j_2.e
        A0.c_2.y(composer, setLocals, rowLocals)
        val setRowHash = l1.j_2.g
        if (impl.O || impl.I() != rowHash) {
          U0.s_2.t(rowHash, impl, rowHash, setRowHash)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composer, setModifier, rowNodeModifier)
        val rowScope = h0.i0_2.a
        // The title gets rowScope.b(1.0f) together with padding, while each check cell below gets
        // rowScope.b(0.45f).
        val titleModifier = androidx.compose.foundation.layout.a_2.p(rowScope.b(1.0f), 0.0f, 0.0f, padding, 0.0f, 11)
        impl.U(-1055897707)
        var titleSemantics = impl.I()
        // Unlike the row semantics, these blocks have no input check. SemanticsBlocks(13) is built
        // the first time the slot holds A0.l.a and is reused on every later pass. The two cells
        // use 14 and 15 the same way.
        if (titleSemantics === empty) {
          titleSemantics = SemanticsBlocks(13)
          impl.f0(titleSemantics)
        }
        impl.q(false)
        val titleWithSemantics = t1.m.a(titleModifier, titleSemantics as Function1<Any?, Unit>)
        val textAlign = H1.k_2(5)
        Texts.BodyText(row.title, titleWithSemantics, 0L, textAlign, 0, 0, null, null, null, composer, 0, 1012)
        val firstCell = rowScope.b(0.45f)
        val center = M0.c_2.e
        val firstCellPolicy = h0.o_2.d(center, false)
        val firstCellHash = impl.P
        val firstCellLocals = impl.n()
        val firstCellModifier = M0.a_2.c(composer, firstCell)
        impl.Y()
        if (impl.O) {
          // Cell nodes reuse rowFactory and the setter values read for the row node, but each has
          // its own policy, locals and P value.
          impl.m(rowFactory)
        } else {
          impl.i0()
        }
        A0.c_2.y(composer, setPolicy, firstCellPolicy)
        A0.c_2.y(composer, setLocals, firstCellLocals)
        if (impl.O || impl.I() != firstCellHash) {
          U0.s_2.t(firstCellHash, impl, firstCellHash, setRowHash)
        }
        A0.c_2.y(composer, setModifier, firstCellModifier)
        impl.U(1026377556)
        var firstSemantics = impl.I()
        if (firstSemantics === empty) {
          firstSemantics = SemanticsBlocks(14)
          impl.f0(firstSemantics)
        }
        impl.q(false)
        val firstIconModifier = t1.m.a(modifier, firstSemantics as Function1<Any?, Unit>)
        CheckIcons.CheckIcon(row.inFirstColumn, firstIconModifier, 0L, composer, 0, 4)
        // This closes the first cell's node. The q(true) calls for the second cell and then for
        // the row follow the second icon.
        impl.q(true)
        val secondCell = rowScope.b(0.45f)
        val secondCellPolicy = h0.o_2.d(center, false)
        val secondCellHash = impl.P
        val secondCellLocals = impl.n()
        val secondCellModifier = M0.a_2.c(composer, secondCell)
        impl.Y()
        if (impl.O) {
          impl.m(rowFactory)
        } else {
          impl.i0()
        }
        A0.c_2.y(composer, setPolicy, secondCellPolicy)
        A0.c_2.y(composer, setLocals, secondCellLocals)
        if (impl.O || impl.I() != secondCellHash) {
          U0.s_2.t(secondCellHash, impl, secondCellHash, setRowHash)
        }
        A0.c_2.y(composer, setModifier, secondCellModifier)
        impl.U(1026391796)
        var secondSemantics = impl.I()
        if (secondSemantics === empty) {
          secondSemantics = SemanticsBlocks(15)
          impl.f0(secondSemantics)
        }
        impl.q(false)
        val secondIconModifier = t1.m.a(modifier, secondSemantics as Function1<Any?, Unit>)
        val secondChecked = row.inSecondColumn
        // lastIsEven starts true on every row and flips only on the last row when its parity is
        // odd, so the bottom strip matches that row. With 3 rows, the last index 2 has parity 0
        // and the strip is shaded. With 4 rows, index 3 has parity 1 and it is not.
        var lastIsEven = true
        CheckIcons.CheckIcon(secondChecked, secondIconModifier, 0L, composer, 0, 4)
        impl.q(true)
        impl.q(true)
        impl.U(-1912623643)
        // Bottom edge strip below the last row, shaded like that row
        if (index == rows.size - 1) {
          // The bottom strip uses the same 4f full-width modifier as the top strip.
          val edge = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 4f)
          if (parity != 0) {
            lastIsEven = false
          }
          h0.o_2.a(
            ModifierExtensions.thenIf(
              edge, lastIsEven,
              androidx.compose.foundation.a_2.b(modifier, Colors.rowBackground(composer), shape), modifier
            ),
            composer, 0
          )
        }
        impl.q(false)
      }
      // Closes the outer U(-1912744773) pair and then the column node opened before the loop.
      impl.q(false)
      impl.q(true)
    }
    return Unit
  }

  /**
   * p2 is always cast to the composer type and p3 to a Number holding the flags. p1 is read only
   * by case 4, as a ListItemModel, and by case 12, as an h0.w_2 scope; tableCard ignores it.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (`case`) {
      0 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          // The visible label always shows hint. Only the semantics description switches to the
          // 2131953382 string while touch exploration is enabled, so screen-reader users get
          // different text from what is drawn.
          val textColor = Colors.textPrimary(composer)
          val hint = nh.x_2.h(composer, 2131953381)
          // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE, so capture must be a
          // Context in this case.
          val manager = (capture as Context).getSystemService("accessibility") as AccessibilityManager
          val impl = composer as A0.t_2
          impl.U(567105299)
          val description: String
          if (manager.isTouchExplorationEnabled) {
            description = nh.x_2.h(impl, 2131953382)
          } else {
            description = hint
          }
          impl.q(false)
          val centered = M0.c_2.n
          val modifier = M0.o_2.b
          val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
          val padding = 16f
          val padded = androidx.compose.foundation.layout.a_2.n(fullWidth, 0.0f, padding, 1)
          impl.U(567119207)
          // SemanticsLambda is rebuilt when h(description) returns true or the slot holds A0.l.a;
          // otherwise the stored instance carries over.
          val invalid = impl.h(description)
          var semantics = impl.I()
          if (invalid || semantics === A0.l.a) {
            semantics = SemanticsLambda(description, 0)
            impl.f0(semantics)
          }
          impl.q(false)
          val withSemantics = t1.m.a(padded, semantics as Function1<Any?, Unit>)
          val columnPolicy = h0.u_2.a(h0.i_2.c, centered, impl, 48)
          val hash = impl.P
          val locals = impl.n()
          val nodeModifier = M0.a_2.c(impl, withSemantics)
          val factory = l1.j_2.b
          impl.Y()
          if (impl.O) {
            impl.m(factory)
          } else {
            impl.i0()
          }
          A0.c_2.y(impl, l1.j_2.f, columnPolicy)
          A0.c_2.y(impl, l1.j_2.e, locals)
          val setHash = l1.j_2.g
          if (impl.O || impl.I() != hash) {
            U0.s_2.t(hash, impl, hash, setHash)
          }
          A0.c_2.y(impl, l1.j_2.d, nodeModifier)
          // The icon gets no content description, and its tint is derived from textColor, the same
          // color as the label beside it.
          val icon = nh.u_2.m(2131231022, 0, impl)
          val tint = T0.k_2(textColor, 5)
          mh.c7_2.a(
            icon, null,
            androidx.compose.foundation.layout.c_2.e(
              androidx.compose.foundation.layout.c_2.p(
                androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), 20f
              ), 13f
            ),
            null, null, 0.0f, tint, impl, 432, 56
          )
          Texts.LabelText(
            hint, androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), textColor, 0, 0, null, null,
            impl, 48
          )
          impl.q(true)
        }
      }
      1 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val modifier = M0.o_2.b
          val padded = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
          val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
          val impl = composer as A0.t_2
          val hash = impl.P
          val locals = impl.n()
          val nodeModifier = M0.a_2.c(composer, padded)
          val factory = l1.j_2.b
          impl.Y()
          if (impl.O) {
            impl.m(factory)
          } else {
            impl.i0()
          }
          A0.c_2.y(composer, l1.j_2.f, columnPolicy)
          A0.c_2.y(composer, l1.j_2.e, locals)
          val setHash = l1.j_2.g
          if (impl.O || impl.I() != hash) {
            U0.s_2.t(hash, impl, hash, setHash)
          }
          A0.c_2.y(composer, l1.j_2.d, nodeModifier)
          // This case uses two spacing values: gap (24f) and sectionGap (40f). Each is passed
          // along with a label resource, and 40f precedes the date, each section heading and each
          // extra amount row.
          val gap = 24f
          Texts.HeadingText(
            b0.v_2.m(modifier, gap, composer, 2131953156, composer), null, 0L, null, 0, 0, null, null, composer, 0, 1022
          )
          val amountLabel = b0.v_2.m(modifier, gap, composer, 2131951767, composer)
          // capture must be an EwaTransaction. amount, repaymentAmount, fee, tip and the total are
          // all formatted through Money.format.
          val transaction = capture as EwaTransaction
          TransactionRows.DetailRow(amountLabel, Money.format(transaction.amount), null, composer, 0, 4)
          val sectionGap = 40f
          val dateLabel = b0.v_2.m(modifier, sectionGap, composer, 2131953563, composer)
          // createdAt must be an ISO-8601 instant carrying Z or an offset, or Instant.parse throws
          // DateTimeParseException. It is shown in the device's default zone as weekday,
          // abbreviated month and two-digit day, with names taken from the default locale.
          val createdDate = Instant.parse(transaction.createdAt).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("EEE, MMM dd"))
          TransactionRows.DetailRow(dateLabel, createdDate, null, composer, 0, 4)
          val status = transaction.status
          // A null status becomes -1, which shows the repayment section. Otherwise the status
          // ordinal indexes the Cc.f_2 table, and only table values 1 through 4 hide the section.
          val statusIndex = if (status == null) -1 else Cc.f_2.`$SwitchMap$g8$a_2`[status.ordinal]
          // The four mapped statuses have no repayment section
          val showRepayment = statusIndex != 1 && statusIndex != 2 && statusIndex != 3 && statusIndex != 4
          impl.U(1798549593)
          if (showRepayment) {
            Texts.HeadingText(
              b0.v_2.m(modifier, sectionGap, composer, 2131953013, composer), null, 0L, null, 0, 0, null, null,
              composer, 0, 1022
            )
            TransactionRows.DetailRow(
              b0.v_2.m(modifier, gap, composer, 2131951767, composer), Money.format(transaction.repaymentAmount),
              Nullables.orDefault(transaction.repaymentAccount, nh.x_2.h(composer, 2131953160)) as String,
              composer, 0, 0
            )
            impl.U(1798568230)
            val fee = transaction.fee
            // The fee row and the tip row each appear only when the value is strictly positive;
            // zero or negative values hide the row.
            if (fee > 0) {
              TransactionRows.DetailRow(
                b0.v_2.m(modifier, sectionGap, composer, 2131953411, composer), Money.format(fee), null, composer, 0, 4
              )
            }
            impl.q(false)
            impl.U(1798579849)
            val tip = transaction.tip
            if (tip > 0) {
              TransactionRows.DetailRow(
                b0.v_2.m(modifier, sectionGap, composer, 2131952476, composer), Money.format(tip), null, composer, 0, 4
              )
            }
            impl.q(false)
            impl.U(1798592636)
            // The total clamps negative fee or tip to 0. For example, amount 100, fee 5 and tip 0
            // show the fee row and a total of 105. Fee -3 with tip 2 hides the fee row but shows
            // the tip row and a total of 0 + 100 + 2 = 102.
            if (fee > 0 || tip > 0) {
              h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap))
              val withFee = Math.max(0, fee) + transaction.amount
              val total = Math.max(0, tip) + withFee
              TransactionRows.DetailRow(nh.x_2.h(composer, 2131953421), Money.format(total), null, composer, 0, 4)
            }
            impl.q(false)
            // repaymentDate is parsed as an ISO local date (year-month-day), so any other shape
            // throws DateTimeParseException. A null date shows the 2131952945 string instead.
            val repaymentDate = transaction.repaymentDate
            val formattedDate: String?
            if (repaymentDate != null) {
              formattedDate = LocalDate.parse(repaymentDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd"))
            } else {
              formattedDate = null
            }
            impl.U(1798608295)
            val dateText = if (formattedDate == null) nh.x_2.h(composer, 2131952945) else formattedDate
            app.statements.ui.L_2.r(sectionGap, composer, impl, modifier, false)
            TransactionRows.DetailRow(nh.x_2.h(composer, 2131953563), dateText, null, composer, 0, 4)
          }
          app.statements.ui.L_2.r(sectionGap, composer, impl, modifier, false)
          // The events timeline is drawn for every status, after the optional repayment section,
          // with 24f spacers above and below it.
          Texts.SubheadingText(nh.x_2.h(composer, 2131952465), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
          TransactionRows.TimelineSection(TimelineMappers.toTimelineItems(transaction.events), composer, 0)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
          impl.q(true)
        }
      }
      2 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          Texts.TitleText(
            nh.x_2.h(composer, 2131953078),
            androidx.compose.foundation.layout.a_2.n(M0.o_2.b, 16f, 0.0f, 2), 0L, null, 0, 0, null,
            null, null, composer, 48, 1020
          )
        }
      }
      3 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          DateViews.DateContent(capture as ZonedDateTime, composer, 0)
        }
      }
      4 -> {
        val item = p1 as ListItemModel
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        // This case has no skip check. The item from p1 and capture go straight to ListItemRow,
        // and only bits 0x2, 0x4 and 0x8 of the flags are forwarded. For example, changed = 0x1F
        // forwards 0xE, and changed = 0x11 forwards 0.
        ListItems.ListItemRow(item, capture as Y0.b_2, composer, changed and 0xe)
      }
      5 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val header = capture as HeaderModel
          // The title formats header.name into 2131953258. The subtitle formats header.name
          // together with the 2131951791 string into 2131952976.
          val title = nh.x_2.g(2131953258, arrayOf<Any?>(header.name), composer)
          val suffix = nh.x_2.h(composer, 2131951791)
          Headers.InfoHeader(
            0, 4, composer, null, title, nh.x_2.g(2131952976, arrayOf<Any?>(header.name, suffix), composer)
          )
        }
      }
      6 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val pin = capture as OfferPin
          val offer = pin.offer
          // The logo takes the MAP image URL, the display name and the brand color from the pin's
          // offer. A 4f padding surrounds it on all four sides, and an 8f spacer separates it from
          // the distance caption.
          val logo = LogoModel(
            24, OfferImages.imageUrl(offer, ImageSurface.MAP, 1), offer.displayName(), null, false, offer.brandColor
          )
          val padding = 4f
          LogoViews.Logo(logo, null, null, h0.b0_2(padding, padding, padding, padding), composer, 3072, 6)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(M0.o_2.b, 8f))
          val localContext = AndroidCompositionLocals_androidKt.b
          // pin.distance.format is given the Context read from the composition local through l(),
          // since capture here holds only the OfferPin.
          val context = (composer as A0.t_2).l(localContext) as Context
          val distance = pin.distance.format(context)
          Texts.CaptionText(distance, null, Colors.textSecondary(composer), null, 0, 0, null, null, composer, 0, 1018)
        }
      }
      7 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          DetailScreen.Content(capture as DetailState, composer, 0)
        }
      }
      8 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          SectionViews.SectionList((capture as OfferDetailState).sections, composer, 0)
        }
      }
      9 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val padded = androidx.compose.foundation.layout.a_2.n(M0.o_2.b, 16f, 0.0f, 2)
          // Locale.ROOT keeps the upper-casing independent of the device locale, so Turkish rules
          // cannot introduce a dotted or dotless i.
          val label = nh.x_2.h(composer, if ((capture as HistoryState).isActive) 2131953224 else 2131953225)
            .uppercase(Locale.ROOT)
          Texts.HeadingText(label, padded, 0L, null, 0, 0, null, null, composer, 48, 1020)
        }
      }
      10 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          // The logo built by forOffer with false as its second argument is drawn with 8f padding
          // on every side.
          val logo = LogoModels.forOffer(capture as InStoreOffer, false)
          val padding = 8f
          LogoViews.Logo(logo, null, null, h0.b0_2(padding, padding, padding, padding), composer, 3072, 6)
        }
      }
      11 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val modifier = M0.o_2.b
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 32f))
          val imageModifier = androidx.compose.foundation.layout.c_2.e(modifier, 128f)
          // capture must be an EmptyStateContent. imageRes and titleRes are resolved as resources
          // here, while message goes through TextResolvers.resolve with the composition's Context.
          // Spacing runs 32f on top, a 128f image, 24f before the title, 16f before the message
          // and 24f after it.
          val content = capture as EmptyStateContent
          mh.c7_2.a(
            nh.u_2.m(content.imageRes, 0, composer), null, imageModifier, null, j1.j_2.c, 0.0f, null, composer,
            25008, 104
          )
          val gap = 24f
          val titleModifier = b0.v_2.f(modifier, gap, composer, modifier, 1.0f)
          Texts.TitleText(
            nh.x_2.h(composer, content.titleRes), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020
          )
          val messageModifier = b0.v_2.f(modifier, 16f, composer, modifier, 1.0f)
          val localContext = AndroidCompositionLocals_androidKt.b
          val context = (composer as A0.t_2).l(localContext) as Context
          Texts.BodyText(
            TextResolvers.resolve(content.message, context), messageModifier, 0L, null, 0, 0, null, null, null,
            composer, 48, 1020
          )
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
        }
      }
      12 -> {
        val scope = p1 as h0.w_2
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        // When bits 0x2 and 0x4 of changed are both clear, the code ORs in 4 if h(scope) is true
        // and 2 otherwise. For example, changed = 0x10 with h false gives dirty = 0x12, and with h
        // true gives 0x14.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).h(scope)) 4 else 2) else changed
        // The skip path needs bits 0x10 and 0x02 set and bit 0x01 clear. So 0x12 masks to 18 and
        // consults y(), while 0x14 masks to 16 and always draws.
        if ((dirty and 0x13) == 18 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val modifier = M0.o_2.b
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 88f))
          // The image modifier comes from the scope passed in p1, which is why this case reads p1
          // and folds h(scope) into the flags.
          val imageModifier = scope.a(modifier)
          val content = capture as ConfettiSuccessContent
          mh.c7_2.a(
            nh.u_2.m(content.imageRes, 0, composer), null, imageModifier, null, null, 0.0f, null, composer, 48, 120
          )
          val gap = 24f
          val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, gap, 0.0f, 0.0f, 13)
          val titleColor = Colors.textPrimary(composer)
          Texts.TitleText(content.title, titleModifier, titleColor, null, 0, 0, null, null, null, composer, 48, 1016)
          val smallGap = 16f
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallGap))
          val messageColor = Colors.textPrimary(composer)
          Texts.BodyText(content.message, null, messageColor, null, 0, 0, null, null, null, composer, 0, 1018)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallGap))
          val note = content.note
          // A null note draws nothing more, so the content ends after the message's 16f spacer. A
          // non-null note adds another body text and a 24f spacer.
          if (note != null) {
            Texts.BodyText(note, null, Colors.textPrimary(composer), null, 0, 0, null, null, null, composer, 0, 1018)
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
          }
        }
      }
      13 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val modifier = M0.o_2.b
          val padding = 16f
          Texts.TitleText(
            b0.v_2.m(modifier, padding, composer, 2131953379, composer),
            androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 0L, null, 0, 0, null, null,
            null, composer, 48, 1020
          )
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
          val padded = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
          val state = capture as TransferConfirmationState
          // The body formats accountName and the 2131951792 string into 2131952328. Case 14 shares
          // the title and amount layout but takes its body from messageRes, uses a 24f spacer
          // after the title and has no trailing spacer.
          val args = arrayOf<Any?>(state.accountName, nh.x_2.h(composer, 2131951792))
          Texts.BodyText(
            nh.x_2.g(2131952328, args, composer), padded, 0L, null, 0, 0, null, null, null, composer, 48, 1020
          )
          val gap = 24f
          // This label uses the same 2131951767 resource as the amount rows in case 1.
          AmountViews.AmountLabel(b0.v_2.m(modifier, gap, composer, 2131951767, composer), null, composer, 0, 2)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
          AmountViews.AmountValue(Money.format(state.amount), null, composer, 0)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
        }
      }
      14 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val modifier = M0.o_2.b
          val padding = 16f
          Texts.TitleText(
            b0.v_2.m(modifier, padding, composer, 2131953379, composer),
            androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 0L, null, 0, 0, null, null,
            null, composer, 48, 1020
          )
          val gap = 24f
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
          val state = capture as AdjustConfirmationState
          Texts.BodyText(
            nh.x_2.h(composer, state.messageRes), androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2),
            0L, null, 0, 0, null, null, null, composer, 48, 1020
          )
          AmountViews.AmountLabel(b0.v_2.m(modifier, gap, composer, 2131951767, composer), null, composer, 0, 2)
          h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
          AmountViews.AmountValue(Money.format(state.amount), null, composer, 0)
        }
      }
      15 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          val modifier = M0.o_2.b
          val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
          val impl = composer as A0.t_2
          val hash = impl.P
          val locals = impl.n()
          val nodeModifier = M0.a_2.c(composer, modifier)
          val factory = l1.j_2.b
          impl.Y()
          if (impl.O) {
            impl.m(factory)
          } else {
            impl.i0()
          }
          A0.c_2.y(composer, l1.j_2.f, columnPolicy)
          A0.c_2.y(composer, l1.j_2.e, locals)
          val setHash = l1.j_2.g
          if (impl.O || impl.I() != hash) {
            U0.s_2.t(hash, impl, hash, setHash)
          }
          A0.c_2.y(composer, l1.j_2.d, nodeModifier)
          val padding = 16f
          val titleModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 0.0f, padding, 0.0f, 24f, 5
          )
          Texts.TitleText(
            nh.x_2.h(composer, 2131951963), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020
          )
          val activationTitle = nh.x_2.h(composer, 2131951960)
          val activationSubtitle = nh.x_2.h(composer, 2131951959)
          val activation = CardActivationKind.Activation
          // capture is an A0.h0_2 whose value must be a CardActivationKind. Both option rows
          // receive that current value alongside their own kind, Activation or Order.
          val selected = capture as A0.h0_2<*>
          val currentKind = selected.value as CardActivationKind
          impl.U(741560641)
          var onActivation = impl.I()
          val empty = A0.l.a
          // Both click handlers are created only when their slot holds A0.l.a and are then reused.
          // They are never compared against selected again.
          if (onActivation === empty) {
            onActivation = ClickLambda(selected, 29)
            impl.f0(onActivation)
          }
          impl.q(false)
          OptionRows.OptionRow(
            activationTitle, activationSubtitle, 2131231086, activation, currentKind,
            onActivation as Function1<Any?, Unit>, composer, 199680
          )
          val orderTitle = nh.x_2.h(composer, 2131951962)
          val orderSubtitle = nh.x_2.h(composer, 2131951961)
          val order = CardActivationKind.Order
          val currentKindForOrder = selected.value as CardActivationKind
          impl.U(741578785)
          var onOrder = impl.I()
          if (onOrder === empty) {
            onOrder = SelectLambda(selected, 0)
            impl.f0(onOrder)
          }
          impl.q(false)
          OptionRows.OptionRow(
            orderTitle, orderSubtitle, 2131231028, order, currentKindForOrder,
            onOrder as Function1<Any?, Unit>, composer, 199680
          )
          impl.q(true)
        }
      }
      16 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          // capture must be an AddressSuggestion; its text is formatted into 2131952549 and shown
          // as a caption in textSecondary.
          val text = nh.x_2.g(2131952549, arrayOf<Any?>((capture as AddressSuggestion).text), composer)
          val color = Colors.textSecondary(composer)
          Texts.CaptionText(
            text, androidx.compose.foundation.layout.a_2.m(M0.o_2.b, 8f, 4f), color, null, 0, 0, null, null,
            composer, 48, 1016
          )
        }
      }
      // All three arguments are passed on; tableCard runs its own skip check and casts capture to
      // ComparisonTableOptions.
      17 -> return tableCard(p1, p2, p3)
      18 -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          SupportScreens.SupportContent(capture as SupportState, composer, 0)
        }
      }
      else -> {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
          (composer as A0.t_2).O()
        } else {
          // capture must be a MapClusterItem. A SelectedMerchant gets a 24f icon in iconPrimary
          // plus an optional distance label. An UnselectedMerchant gets a drawable built with 4f
          // and 16f values and textSecondary.
          val item = capture as MapClusterItem
          val isSelected = item is `CashDepositClusterItem$SelectedMerchant`
          val modifier = M0.o_2.b
          if (isSelected) {
            val impl = composer as A0.t_2
            impl.U(-238192572)
            val iconColor = Colors.iconPrimary(impl)
            IconViews.TintedIcon(
              2131231077, null, androidx.compose.foundation.layout.c_2.l(modifier, 24f), 0.0f, iconColor, null,
              null, impl, 384, 106
            )
            val distance = (item as `CashDepositClusterItem$SelectedMerchant`).distanceLabel
            // When distanceLabel is null, only the icon is drawn, with no spacer.
            if (distance != null) {
              h0.c_2.c(impl, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
              Texts.SmallText(
                nh.x_2.g(2131952778, arrayOf<Any?>(distance), impl), null, Colors.textSecondary(impl), null, 0, 0,
                null, null, null, null, impl, 0, 1018
              )
            }
            impl.q(false)
          } else {
            // Any MapClusterItem that is neither a SelectedMerchant nor an UnselectedMerchant
            // reaches the throw, so a new subtype needs its own branch here before it can be
            // shown.
            if (item !is `CashDepositClusterItem$UnselectedMerchant`) {
              throw b0.v_2.s(1516335145, composer as A0.t_2, false)
            }
            val impl = composer as A0.t_2
            impl.U(-237445875)
            val sized = androidx.compose.foundation.layout.c_2.l(
              androidx.compose.foundation.layout.a_2.l(modifier, 4f), 16f
            )
            val tinted = app.ui5.R7.b(sized, Colors.textSecondary(impl))
            mh.c7_2.a(nh.u_2.m(2131231107, 0, impl), null, tinted, null, null, 0.0f, null, impl, 48, 120)
            impl.q(false)
          }
        }
      }
    }
    // Every case that does not return early ends here, so invoke yields Unit for all cases.
    return Unit
  }
}
