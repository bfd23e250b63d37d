/*
 * Declares four public integer constants that other code can refer to by name.
 */
package app.resourceids;

public final class ResourceIntIds {
	public static final int firstId = 2131886085;
	public static final int secondId = 2131886522;
	public static final int thirdId = 2131886534;
	public static final int fourthId = 2131886535;
}
