/*
 * Immutable effect value holding one flag, noCurrentEmployer; equality, hash and text form depend
 * only on that flag.
 */
package com.alleria.account.core.impl.main;

public final class NavigateToAddWorkplace implements AccountCoordinatorEffect {
  public final boolean noCurrentEmployer;

  /**
   * This is the only constructor, so every caller must state the flag explicitly.
   */
  public NavigateToAddWorkplace(boolean noCurrentEmployer) {
    this.noCurrentEmployer = noCurrentEmployer;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof NavigateToAddWorkplace)) {
      return false;
    } else {
      NavigateToAddWorkplace that = (NavigateToAddWorkplace)other;
      return this.noCurrentEmployer == that.noCurrentEmployer;
    }
  }

  public int hashCode() {
    return Boolean.hashCode(this.noCurrentEmployer);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Prints, for example, NavigateToAddWorkplace(noCurrentEmployer=false).
    builder.append("NavigateToAddWorkplace(noCurrentEmployer=");
    builder.append(this.noCurrentEmployer);
    builder.append(')');
    return builder.toString();
  }
}
