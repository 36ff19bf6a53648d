// Stand-in for LitePal's LitePalSupport (LitePal is not served here). The app only extends it
// (entity/YouxiModel) and calls none of its members.
package org.litepal.crud;

public class LitePalSupport {
}
