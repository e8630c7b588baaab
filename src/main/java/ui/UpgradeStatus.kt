package ui

/** Where the user stands on upgrading the account after the KYC check (KycStatus.upgradeStatus()). */
interface UpgradeStatus
