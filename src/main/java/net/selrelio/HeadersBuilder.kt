/*
 * Collects header lines as a flat list of alternating names and values, with strict entry through
 * add and tolerant parsing of raw lines through addLenient. Lookups and removal match names
 * ignoring case, and build turns the list into a Headers array.
 */
package net.selrelio

import validation.HeaderValidator

class HeadersBuilder {
    val namesAndValues = ArrayList<String>(20)

    fun add(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        addNameValue(name, value)
    }

    fun addLenient(line: String) {
        // The search starts at 1, so a leading ':' is not taken as the separator
        val index = line.indexOf(':', 1)
        if (index != -1) {
            // Splits at the first colon after position 0: "Host: a.b" gives name "Host" and value
            // "a.b" once trimmed.
            addNameValue(line.substring(0, index), line.substring(index + 1))
        } else if (line[0] == ':') {
            addNameValue("", line.substring(1))
        } else {
            addNameValue("", line)
        }
    }

    fun addNameValue(name: String, value: String) {
        namesAndValues += name
        namesAndValues += value.trim()
    }

    fun build() = Headers(namesAndValues.toTypedArray())

    // Returns the value of the last header with the given name, ignoring case
    operator fun get(name: String): String? {
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Steps back so the next +2 lands on the same index, which now holds the pair that
                // shifted down.
                i -= 2
            }
            i += 2
        }
    }
}
