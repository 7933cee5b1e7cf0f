/*
 * Plain mutable holder for a name and three integers, set in the constructor and changed only
 * through its setters.
 */
package cn.com.talnobex.evcar.ui.view;

public class NamedValues {
	private String name;
	private int firstValue;
	private int secondValue;
	private int thirdValue;

	/**
	 * Stores the arguments as given, with no checks, so name may be null.
	 */
	public NamedValues(String name, int firstValue, int secondValue, int thirdValue) {
		this.name = name;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFirstValue() {
		return firstValue;
	}

	public void setFirstValue(int firstValue) {
		this.firstValue = firstValue;
	}

	public int getSecondValue() {
		return secondValue;
	}

	public void setSecondValue(int secondValue) {
		this.secondValue = secondValue;
	}

	public int getThirdValue() {
		return thirdValue;
	}

	public void setThirdValue(int thirdValue) {
		this.thirdValue = thirdValue;
	}
	
}
