package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import app.wallet4.BusinessType

import com.alleria.networking.api.models.Either

import domain.AccountDetails
import domain.BasicAuth
import domain.BearerAuth
import domain.BusinessConfig
import domain.NoAuth
import domain.Session

import dto.UserResponse

import logging.Logger

import result.ErrorModel
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

import settings.ViewState

import app.theme.AppTheme
import theme.currentOnSurface
import theme.currentOutline
import theme.currentPlaceholder
import theme.currentSurface

import util.logError

/**
 * Members of WalletScreens kept out of the build: the business-type screen (its scaffold, top bar,
 * button, texts, menu items, view state and theme colours stand nowhere) and the chat SDK's
 * UserResponse -> Session mapping (a copy of library internals: dto/domain classes no served library has).
 */
object WalletScreensRest {
    @Composable
    fun WalletScreen(viewState: ViewState, actionHandler: (Any) -> Unit) {
        NoIndicationCloseScaffold(
            content = { ContentSection(viewState, actionHandler) },
            closeButton = { CloseTopBar(actionHandler) },
            bottomBar = { ContinueButton(viewState, actionHandler) },
        )
    }

    /**
     * A null password maps to NoAuth, so the resulting session carries neither a password nor a
     * token.
     */
    fun toDomainModelFromPassword(response: UserResponse, appId: String): Session {
        val password = response.password
        val basicAuth: BusinessAuth = if (password != null) BasicAuth(password) else NoAuth
        return WalletScreens.toDomainModel(response, appId, basicAuth)
    }

    /**
     * Only BasicAuth fills the password slot and only BearerAuth fills the token slot. Any other
     * auth type leaves both null.
     */
    fun toDomainModel(response: UserResponse, appId: String, authenticationType: BusinessAuth): Session {
        val profile = response.profile
        val userId = profile.userId
        // Each room is built with the profile's user id and the response's map, so all rooms share
        // one lookup.
        val toList = response.items.map { roomItem ->
            roomItem.toChatRoomSimple(profile.userId, response.map)
        }
        val account = response.account
        val accountInfo = account.info
        return Session(userId, profile.lastName, profile.email,
                profile.phone, profile.telegramId, profile.telegramUsername,
                profile.role, toList, AccountDetails(accountInfo.infoName,
                accountInfo.login, accountInfo.modelName, accountInfo.id,
                accountInfo.level, appId, profile.userId),
                BusinessConfig(account.requirements.isEnabled),
                if (authenticationType is BasicAuth) authenticationType.password else null,
                if (authenticationType is BearerAuth) authenticationType.token else null,
                response.countrySettings.isEnabled)
    }

    @Composable
    fun ContentSection(viewState: ViewState, actionHandler: (Any) -> Unit) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(24.dp))
            TextWithFontFamily(stringResource(2131951913))
            Spacer(Modifier.height(16.dp))
            TextWithFontAndFamily(stringResource(2131951912))
            Spacer(Modifier.height(16.dp))
            WalletScreens.SettingsToggleRow(viewState, actionHandler)
        }
    }

    @Composable
    fun SettingsToggleRow(viewState: ViewState, actionHandler: (Any) -> Unit) {
        val mutableState = remember { mutableStateOf(false) }
        // The icon follows the open state of the dropdown, so it changes as soon as the menu opens
        // or is dismissed.
        val iconRes = if (mutableState.value) 2131231066 else 2131231065
        // With no business type chosen, the label is drawn in the placeholder colour, matching the
        // fallback text from statusLabelRes.
        val currentOnSurface = if (viewState.businessType == null) {
            AppTheme.currentPlaceholder()
        } else {
            AppTheme.currentOnSurface()
        }
        val stringResource = stringResource(statusLabelRes(viewState.businessType))
        Box(Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .heightIn(min = 45.dp)
                    .clickableWithoutIndication(onClick = { mutableState.value = true })
                    .fillMaxWidth()
                    .background(AppTheme.currentSurface(), RoundedCornerShape(8.dp))
                    .border(BorderStroke(1.dp, AppTheme.currentOutline()), RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextWithFontAndStyle(stringResource, Modifier.weight(1f).padding(start = 16.dp), currentOnSurface)
                Icon(painterResource(iconRes), null, Modifier.padding(end = 8.dp), Color.Unspecified)
            }
            DropdownMenu(
                expanded = mutableState.value,
                onDismissRequest = { mutableState.value = false },
                modifier = Modifier.fillMaxWidth().background(AppTheme.currentSurface(), RectangleShape),
                properties = PopupProperties(),
            ) {
                // The items receive the same state so that picking one can close the menu.
                BusinessTypeMenuItems(actionHandler, mutableState)
            }
        }
    }

}
