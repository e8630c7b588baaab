package velvelor

/** An action the conversation extension's view model carries out (VelveLorViewModel.onAction). */
internal sealed interface VelveLorAction
