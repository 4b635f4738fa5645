/*
 * Maps each datatype class of this module to two strings: a display name for the list that groups
 * such items and a short suffix. Both lookups compare against the same ten classes in the same
 * order and return null for any other class. Adding a datatype means adding a constant and a
 * branch to each method.
 */
package org.valvator.mfa.saveload.serializers;

import org.valvator.mfa.datatypes.ExpMeasuredFluxesDatatype;
import org.valvator.mfa.datatypes.FluxRatioConstraintsDatatype;
import org.valvator.mfa.datatypes.methodresults.MFAClassicAlgebraResultBox;
import org.valvator.mfa.datatypes.methodresults.MFALPResultBox;
import org.valvator.mfa.datatypes.methodresults.MFANullSpaceResultBox;
import org.valvator.mfa.datatypes.methodresults.MFAParsimoniousResultBox;
import org.valvator.mfa.datatypes.methodresults.MFAQPResultBox;
import org.valvator.mfa.datatypes.methodresults.multipledistributions.MFAFvaResultBox;
import org.valvator.mfa.datatypes.methodresults.multipledistributions.MFARobustnessResultBox;
import org.valvator.mfa.datatypes.methodresults.multipledistributions.MFATightBoundsResultBox;

public class MFADatatypeDescriptors 
{

	/**
	 * Display names, one per datatype class, returned by getListName.
	 */
	public static final String LP_LIST_NAME = "CBFA FBA simulations";
	public static final String QP_LIST_NAME = "CBFA QP simulations";
	public static final String TIGHTBOUNDS_LIST_NAME = "CBFA Tight Bounds simulations";
	public static final String FVA_LIST_NAME = "CBFA FVA simulations";
	public static final String PFBA_LIST_NAME = "CBFA pFBA simulations";
	public static final String ALGEBRA_LIST_NAME = "CBFA Algebra simulations";
	public static final String NULLSPACE_LIST_NAME = "CBFA Nullspace simulations";
	public static final String ROBUSTNESS_LIST_NAME = "CBFA Robustness Analysis";
	
	public static final String EXPMEASUREDFLUXES_LIST_NAME = "Measured Fluxes";
	public static final String FLUXRATIOS_LIST_NAME = "Flux Ratio Constraints";
	
	
	/**
	 * Suffixes returned by getSufix; EXPMEASUREDFLUXES_SUFIX and FLUXRATIOS_SUFIX share their text
	 * with the field keys in the measured-flux and ratio serializers but are separate constants.
	 */
	public static final String LP_SUFIX = "MfaLP";
	public static final String QP_SUFIX = "MfaQP";
	public static final String TIGHTBOUNDS_SUFIX = "MfaTightBounds";
	public static final String FVA_SUFIX = "MfaFva";
	public static final String PFBA_SUFIX = "MfapFBA";
	public static final String ALGEBRA_SUFIX = "MfaAlgebra";
	public static final String NULLSPACE_SUFIX = "MfaNullSpace";
	public static final String ROBUSTNESS_SUFIX = "CBFA RobustnessAnalysis";
	
	public static final String EXPMEASUREDFLUXES_SUFIX = "expMeasuredFluxes";
	public static final String FLUXRATIOS_SUFIX = "fluxRatioConstraints";
	
	
	
	/**
	 * Matches by exact class equality, so a subclass of a listed box gets null; e.g.
	 * MFAFvaResultBox.class returns "CBFA FVA simulations". A null argument throws
	 * NullPointerException at the first equals call.
	 */
	public static String getListName(Class<?> dtClass)
	{
		if(dtClass.equals(MFALPResultBox.class))
		{
			return LP_LIST_NAME;
		}
		else if(dtClass.equals(MFAQPResultBox.class))
		{
			return QP_LIST_NAME;
		}
		else if(dtClass.equals(MFATightBoundsResultBox.class))
		{
			return TIGHTBOUNDS_LIST_NAME;
		}
		else if(dtClass.equals(MFAFvaResultBox.class))
		{
			return FVA_LIST_NAME;
		}
		else if(dtClass.equals(MFAParsimoniousResultBox.class))
		{
			return PFBA_LIST_NAME;
		}
		else if(dtClass.equals(MFAClassicAlgebraResultBox.class))
		{
			return ALGEBRA_LIST_NAME;
		}
		else if(dtClass.equals(MFANullSpaceResultBox.class))
		{
			return NULLSPACE_LIST_NAME;
		}
		else if(dtClass.equals(MFARobustnessResultBox.class))
		{
			return ROBUSTNESS_LIST_NAME;
		}
		else if(dtClass.equals(ExpMeasuredFluxesDatatype.class))
		{
			return EXPMEASUREDFLUXES_LIST_NAME;
		}
		else if(dtClass.equals(FluxRatioConstraintsDatatype.class))
		{
			return FLUXRATIOS_LIST_NAME;
		}
		
		
		// Reached for any class not listed above, so callers must handle a null name.
		return null;
	}
	
	/**
	 * Uses the same ten classes and the same exact-equality test as getListName; e.g.
	 * MFAClassicAlgebraResultBox.class returns "MfaAlgebra".
	 */
	public static String getSufix(Class<?> dtClass)
	{
		if(dtClass.equals(MFALPResultBox.class))
		{
			return LP_SUFIX;
		}
		else if(dtClass.equals(MFAQPResultBox.class))
		{
			return QP_SUFIX;
		}
		else if(dtClass.equals(MFATightBoundsResultBox.class))
		{
			return TIGHTBOUNDS_SUFIX;
		}
		else if(dtClass.equals(MFAFvaResultBox.class))
		{
			return FVA_SUFIX;
		}
		else if(dtClass.equals(MFAParsimoniousResultBox.class))
		{
			return PFBA_SUFIX;
		}
		else if(dtClass.equals(MFAClassicAlgebraResultBox.class))
		{
			return ALGEBRA_SUFIX;
		}
		else if(dtClass.equals(MFANullSpaceResultBox.class))
		{
			return NULLSPACE_SUFIX;
		}
		else if(dtClass.equals(MFARobustnessResultBox.class))
		{
			return ROBUSTNESS_SUFIX;
		}
		else if(dtClass.equals(ExpMeasuredFluxesDatatype.class))
		{
			return EXPMEASUREDFLUXES_SUFIX;
		}
		else if(dtClass.equals(FluxRatioConstraintsDatatype.class))
		{
			return FLUXRATIOS_SUFIX;
		}
		
		
		// Any other class, including subclasses of the listed ones, gets null.
		return null;
	}
	
}
