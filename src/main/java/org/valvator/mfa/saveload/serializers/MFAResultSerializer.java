/*
 * Narrows the element serializer to result boxes; it adds no members.
 */
package org.valvator.mfa.saveload.serializers;

import org.valvator.mfa.datatypes.methodresults.MFAResultBox;

public abstract class MFAResultSerializer<T extends MFAResultBox> extends MFAProjectElementSerializer<T> {
}
