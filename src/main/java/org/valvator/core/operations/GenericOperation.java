package org.valvator.core.operations;

import java.util.ArrayList;
import java.util.List;

import org.valvator.core.datatypes.project.InvalidElementListException;
import org.valvator.core.datatypes.project.Project;

public class GenericOperation {

	/**
	 * Adds the result to the project's list of that name, made on first use; a list holds one class
	 * only.
	 */
	public static void addSimulationResult(Project project, Class<?> resultClass, Object result, String listName) throws InvalidElementListException {
		List<Object> list = project.getElementLists().computeIfAbsent(listName, name -> new ArrayList<>());
		for (Object element : list)
			if (!element.getClass().equals(resultClass))
				throw new InvalidElementListException("The list " + listName + " holds another class");
		list.add(result);
	}

	/**
	 * The number of elements of exactly that class in the project's lists.
	 */
	public static Integer getNumSimulationResult(Project project, Class<?> resultClass) {
		int number = 0;
		for (List<Object> list : project.getElementLists().values())
			for (Object element : list)
				if (element.getClass().equals(resultClass))
					number++;
		return number;
	}
}
